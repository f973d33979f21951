package dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.*
import com.pelmevex.app85648.R
import router.RouterFallback
import scheme.BaseSchemeHandler

/** Routes in-app links (`<app_name_pinyin>://host?...`) to the registered handlers. */
object SchemeDispatcher {
    /**
     * Order matters: the first handler whose canHandle accepts the host wins, so a narrower
     * handler must come before a broader one for the same host.
     */
    private val handlers: List<BaseSchemeHandler> = listOf(
        ArticleRoute(), ChannelLinkHandler(), CharmRankRoute(), ChatLinkHandler(), CloudGameRoute(),
        CollectVideoLinkHandler(), CouponDetailHandler(), CreateLiveHandler(), DatingProfileRoute(),
        EncounterHandler(), FaceAuthRoute(), ForumSearchHandler(), GoldRechargeRoute(), JoinForumRoute(), LiveRoute(),
        MiniProgramHandler(), MyCouponHandler(), MyGroupLinkHandler(), MyTopicLinkHandler(), NewGroupLinkHandler(), NovelLinkHandler(),
        PlayedGamesHandler(), PowerfulSearchHandler(), ReadNovelRecordHandler(), RegisterHandler(), SideHandler(), SmallVideoHandler(),
        TagFeedRoute(), TakeoutRoute(), VideoListHandler(), ClearChatRecordsLinkHandler(), EchuzhouCcbHandler(), ThreadRoute(),
        ForumPublishHandler(), PaiPublishLinkHandler(), PaiPublishVideoLinkHandler(), ContentWorksLinkHandler(), MatchmakerRoute(),
        PrivacyUserHandler()
    )

    /** Handlers busy with a link: a handler that re-dispatches its own link is not asked again. */
    private val running = HashSet<BaseSchemeHandler>()

    /**
     * The Intent the first free handler taking the link's host returns (links no handler takes go to
     * RouterFallback), for the caller (ChannelUtils) to start; null when the url is not an in-app link or there
     * is nothing left to start.
     */
    @JvmStatic
    fun dispatch(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The scheme is compared without regard to case; another scheme, or a url with none, gives
        // null.
        if (!context.getString(R.string.app_name_pinyin).equals(uri.scheme, true)) return null
        // A url with no host cannot be matched, so it yields null and never reaches the fallback.
        val host = uri.host ?: return null
        val handler = handlers.firstOrNull { it !in running && it.canHandle(context, host) }
            ?: return RouterFallback.instance.route(context, url, bundle)
        // Marked busy before handling, so a nested dispatch of the same link skips this handler
        // instead of recursing into it.
        running.add(handler)
        try {
            return handler.handle(context, url, bundle)
        } finally {
            // finally clears the mark even when handle throws, so the handler is still asked for
            // later links.
            running.remove(handler)
        }
    }
}
