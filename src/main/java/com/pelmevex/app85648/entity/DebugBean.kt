package com.pelmevex.app85648.entity

/** One row of the debug info list; copyable rows copy their content when tapped, extra shows in full below. */
data class DebugBean(val title: String, val content: String?, val copyable: Boolean, val extra: String? = null)
