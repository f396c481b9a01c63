// Stand-in for the parser host's client API, which is not served: a parser as the host describes it.
package com.eldebex.smsparser.dto

/** A row of a parser: the first group of [pattern] in the newest message of the parser's sender. */
class Row(val id: String, val caption: String, val pattern: String)

/** A parser of the messages from [sender]; destructuring gives its caption fourth and its rows eleventh. */
class Parser(val caption: String, val sender: String, val rows: List<Row>?) {
    // Kotlin 2 asks for each component up to the last one taken, the skipped ones too; the host's
    // other fields are not modelled.
    operator fun component1() = Unit
    operator fun component2() = Unit
    operator fun component3() = Unit
    operator fun component5() = Unit
    operator fun component6() = Unit
    operator fun component7() = Unit
    operator fun component8() = Unit
    operator fun component9() = Unit
    operator fun component10() = Unit

    operator fun component4() = caption

    operator fun component11() = rows
}
