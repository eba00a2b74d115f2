package com.cyvenix.app.models.shops

import java.text.Collator
import java.util.Locale

fun Collection<Shop>.orderedByCity() : List<Shop> {
    // Polish collation places accented letters correctly, and trimming keeps stray spaces from
    // deciding order.
    val collator = Collator.getInstance(Locale("pl", "PL"))
    return sortedWith { obj1, obj2 -> collator.compare(obj1.city.trim(), obj2.city.trim()) }
}
