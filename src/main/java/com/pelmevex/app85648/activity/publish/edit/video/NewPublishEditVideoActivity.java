package com.pelmevex.app85648.activity.publish.edit.video;

/**
 * The router's video publish editor: PublishEditVideoActivity (ButterKnife finds its binding through the superclass).
 */
public class NewPublishEditVideoActivity extends PublishEditVideoActivity {
}
