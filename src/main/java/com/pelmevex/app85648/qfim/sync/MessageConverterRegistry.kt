/*
 * Holds the converter list and picks a result for each message by asking every converter, in list
 * order, whether it supports that message.
 */
package com.pelmevex.app85648.qfim.sync

import com.pelmevex.app85648.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.AudioConverter
import converter.CmdConverter
import converter.CustomConverter
import converter.ImageConverter
import converter.LocationConverter
import converter.TextConverter

object MessageConverterRegistry {
    var converters: MutableList<EmMessageConverter> = mutableListOf<EmMessageConverter>(
            CustomConverter(),
            CmdConverter(),
            TextConverter(),
            LocationConverter(),
            ImageConverter(),
            AudioConverter()
    )

    var audioConverter: AudioConverter = AudioConverter()

    fun convert(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage:QfMessage? = null
        // The loop does not stop at the first match, so the last supporting converter's result is
        // returned, and null is returned when none matches.
        for (converter in converters) {
            if (converter.isSupported(emMessage)) {
                qfMessage = converter.convert(emMessage)
            }
        }
        return qfMessage
    }
}
