/*
 * Lists fixed Sunday dates in dd.MM.yyyy form and checks whether the Sunday that ends the current
 * week is one of them.
 */
package com.cyvenix.app.utils

import java.util.Calendar

object WorkingSundays {
    val list =  listOf (

        //2022
        "28.08.2022",
        "11.12.2022",
        "18.12.2022",

        //2023
        "29.01.2023",
        "02.04.2023",
        "30.04.2023",
        "25.06.2023",
        "27.08.2023",
        "17.12.2023",
        "24.12.2023",

        //2024
        "28.01.2024",
        "24.03.2024",
        "28.04.2024",
        "30.06.2024",
        "25.08.2024",
        "15.12.2024",
        "22.12.2024",


        //2025
        "26.01.2025",
        "13.04.2025",
        "27.04.2025",
        "29.06.2025",
        "31.08.2025",
        "14.12.2025",
        "21.12.2025",

        //2026
        "25.01.2026",
        "29.03.2026",
        "26.04.2026",
        "28.06.2026",
        "30.08.2026",
        "13.12.2026",
        "20.12.2026"
    )

    fun isWorkingThisWeek() : Boolean {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_WEEK)

        if (currentDay != Calendar.SUNDAY) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so 8 - day reaches the coming
            // Sunday: Monday (2) adds 6 days. On a Sunday, today itself is used.
            val daysUntilSunday = 8 - currentDay
            calendar.add(Calendar.DAY_OF_MONTH, daysUntilSunday)
        }

        // Matches by exact text, so list entries must keep the dd.MM.yyyy form with leading zeros.
        return list.contains(Time.asDateDot(calendar.timeInMillis))
    }
}
