/*
 * Holds one newspaper record that Gson fills from JSON keys, together with its pages, and gives it
 * a sort order. compareTo turns both records' yyyy-MM-dd date strings into epoch milliseconds
 * through the companion parse and ranks each against the current clock. It then breaks ties on
 * priority, that rank, start, end and id. Because the rank reads the clock, the same two records
 * can compare differently at different times.
 */
package com.cyvenix.app.models.newspaper

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel
import java.text.SimpleDateFormat
import java.util.Locale

data class Newspaper(
        @SerializedName("id")
        var id:Long = -1,
        @SerializedName("types")
        var types:List<String> = listOf(),
        @SerializedName("external_id")
        var externalId:String = "",
        @SerializedName("title")
        var title:String = "",
        @SerializedName("date_start")
        var dateStart:String = "",
        @SerializedName("date_end")
        var dateEnd:String = "",
        @SerializedName("pdf_link")
        var pdfLink:String = "",
        @SerializedName("pages")
        var pages:List<NewspaperPage> = listOf(),
        @SerializedName("priority")
        var priority:String? = null,
        var order: Int = 0
): BaseModel(), Comparable<Newspaper> {

        companion object {
                /**
                 * Returns 0 for a blank or unparseable date, so a record with both dates empty
                 * gets start = end = 0 and ranks as past (200).
                 */
                private fun parse(date:String):Long {
                        return try {
                                val s = SimpleDateFormat("yyyy-MM-dd",Locale.getDefault())
                                s.parse(date)?.time ?: 0
                        } catch (e:Exception) { 0 }
                }
        }

        // Newspapers with a priority come first; then running ones, past ones and upcoming ones,
        // followed by start date, end date and id.
        override fun compareTo(other: Newspaper): Int {
                val now = System.currentTimeMillis()
                val start = parse(dateStart)
                val end = parse(dateEnd)
                val otherStart = parse(other.dateStart)
                val otherEnd = parse(other.dateEnd)
                // Dates parse to midnight of that day, so once the end day has begun a record
                // already ranks 200; start equal to now counts as running.
                val thisCheck = if (start <= now && now <= end) 100 else if (now <= start) 300 else 200
                val otherCheck = if (otherStart <= now && now <= otherEnd) 100 else if (now <= otherStart) 300 else 200

                val iPriority = priority
                val oPriority = other.priority
                // Priorities compare as strings, so "10" sorts before "2".
                if (iPriority != null && oPriority != null && iPriority != oPriority) {
                        return iPriority.compareTo(oPriority)
                } else if (iPriority == null && oPriority != null) {
                        return 1
                } else if (iPriority != null && oPriority == null) {
                        return -1
                }

                if (thisCheck != otherCheck) {
                        return thisCheck.compareTo(otherCheck)
                } else if (start != otherStart) {
                        return start.compareTo(otherStart)
                } else if (end != otherEnd) {
                        return end.compareTo(otherEnd)
                } else {
                        return id.compareTo(other.id)
                }
        }
}
