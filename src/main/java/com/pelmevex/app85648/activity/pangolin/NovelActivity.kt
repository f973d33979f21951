package com.pelmevex.app85648.activity.pangolin

import android.os.Bundle
import dispatch.LinkScreenActivity
import novelrecord.NovelRecordRepository

/** The novel SDK's reading page in its plainest form: opened on a book (its "title" extra), it adds the book to the reading history. */
class NovelActivity : LinkScreenActivity("小说") {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no title extra, nothing is recorded. super.onCreate runs first, so the screen is
        // built before the record.
        intent.getStringExtra("title")?.let { NovelRecordRepository.getInstance().addRecord(it) }
    }
}
