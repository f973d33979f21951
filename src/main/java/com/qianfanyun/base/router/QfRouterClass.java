/*
 * Names each screen the base library can ask the app to open; the constants carry no fields, so
 * each one is only a key whose identity and name select the target.
 */
package com.qianfanyun.base.router;

/**
 * The screens that base-library code opens without knowing their classes; the app's RouterDelegate maps each to its class.
 */
public enum QfRouterClass {
    /**
     * Not every key is an activity: Login, AlertDialog and ChannelFragment sit in the same set, so
     * code that resolves a key cannot assume it starts an Activity.
     */
    Login, PersonDetailActivity, ChatActivity, PersonHomeActivity, PhotoSeeAndSaveActivity, RankListActivity,
    GiftListActivity, PaiLikeListActivity, Pai_NearDynamicActivity, RewardActivity, PhotoSeeAndSaveChatActivity,
    MyWalletDetailActivity, RedPacketDetailsActivity, PopularityListActivity, ForumPublishActivity,
    IdentificationInfoActivity, VerifiedResultActivity, ChatFriendActivity, MessageCommentNoticeActivity,
    MessageLikeActivity, StartActivity, SearchCityActivity, WeatherDetailActivity, CircleMemberActivity,
    ForumSearchActivity, PowerfulSearchActivity, PaiMyTopicActivity, PaiNewTopicActivity, PaiTagActivity,
    ApplyAddGroupActivity, VideoFullScreenActivity, RewardRedPackDetailActivity, OtherZhibuActivity, ForumPlateActivity,
    PayActivity, SystemWebviewActivity, PayMakeFriendsActivity, SelectContactsActivity, AlertDialog, NewCropImageActivity,
    NewPhotoActivity, NewCameraActivity, NewViewVideoActivity, NewPublishEditPhotoActivity, NewPublishEditVideoActivity,
    NewFilePhotoSeeSelectedActivity, NewEditVideoActivity, EditPicActivity, NewEditPicListActivity, VideoPlayActivity,
    SeeSelectedPhotoActivity, ChatRecentlyActivity, SetBakNameActivity, SendRedPacketActivity, PaiDetailActivity,
    BaiduMapActivity, FreeMapActivityWithNavigation, ExpressionSortActivity, ChannelFragment, SystemPostActivity,
    GuideActivity, StartLiveActivity, MainTabActivity, UploadFileDetailActivity, MyDraftActivity, CaptureActivity,
    /**
     * Renaming a constant changes its name(), so Enum.valueOf with the old name throws
     * IllegalArgumentException; reordering changes ordinal() values.
     */
    DebugInfoActivity, PayContentVideoDetailActivity, VoiceCallMsgActivity, PaiPublishActivity, ManagerAccountActivity
}
