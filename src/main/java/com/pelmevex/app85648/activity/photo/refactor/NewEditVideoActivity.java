package com.pelmevex.app85648.activity.photo.refactor;

import com.pelmevex.app85648.activity.video.EditVideoActivity;

/**
 * The router's video cutting screen: EditVideoActivity, whose views NewEditVideoActivity_ViewBinding binds (ButterKnife
 * finds a binding by the screen's class name).
 */
public class NewEditVideoActivity extends EditVideoActivity {
}
