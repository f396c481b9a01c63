// Stand-in for the parser app, which is not served: an in-process host holding parsers and the messages
// (sender, text) that its player adds.
package com.eldebex.smsparser.api.extension

import com.eldebex.smsparser.dto.Parser

class ParserHost : IExtensionService {
    override val parsers = ArrayList<Parser>()
    private val messages = ArrayList<Pair<String, String>>()

    fun addMessage(sender: String, text: String) = synchronized(messages) { messages.add(sender to text) }

    /** Applies the row's expression to the newest message of its parser's sender; the first group. */
    override fun parseRow(id: String?): String? {
        for (parser in parsers) {
            val row = parser.rows?.firstOrNull { it.id == id } ?: continue
            val text = synchronized(messages) { messages.lastOrNull { it.first == parser.sender } } ?: return null
            return Regex(row.pattern).find(text.second)?.groupValues?.getOrNull(1)
        }
        return null
    }
}
