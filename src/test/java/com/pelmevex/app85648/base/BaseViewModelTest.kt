/*
 * Runs a local HTTP server on a free loopback port, points HostManager at it, and checks how
 * BaseViewModel.request turns the server's JSON envelope into a RequestResult and a loadState. The
 * single /folders handler replies with whatever answer holds, so the test sets answer before each
 * request. The main looper is idled after each request, and loadState is read only after that.
 */
package com.pelmevex.app85648.base

import com.pelmevex.app85648.base.retrofit.HostManager
import com.qianfanyun.base.base.kt.BaseViewModel
import com.qianfanyun.base.base.kt.LoadState
import com.qianfanyun.base.base.kt.RequestResult
import com.qianfanyun.base.entity.BaseEntity
import com.sun.net.httpserver.HttpServer
import com.wangjing.utilslibrary.UserStateUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.http.GET
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * Retrofit service with one call on the relative path folders, resolved against the host set
     * in startServer.
     */
    interface FolderService {
        @GET("folders")
        suspend fun folders(): BaseEntity<List<String>>
    }

    private lateinit var server: HttpServer
    /**
     * Body sent on the next request; changing it between requests switches the reply without
     * restarting the server.
     */
    private var answer = ""

    @Before
    fun startServer() {
        UserStateUtil.init(RuntimeEnvironment.getApplication())
        // Port 0 lets the system pick a free port, read back from server.address below; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/folders") { exchange ->
            val body = answer.toByteArray()
            // The length is the encoded byte count rather than the character count, so the
            // declared length matches what is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Runs after start so the chosen port is known; the trailing slash lets the relative
        // folders path resolve under this host.
        HostManager.updateHost("http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * runBlocking waits for the suspend request to finish and returns its RequestResult to the
     * calling test.
     */
    private fun request(model: BaseViewModel) = runBlocking { model.request(FolderService::class.java) { it.folders() } }

    @Test
    fun serverRefusalShowsFailedWithItsRet() {
        val model = BaseViewModel()
        // A nonzero ret is expected to yield Refused, with loadState Failed carrying that same
        // ret, 1001 here.
        answer = """{"ret":1001,"text":"no right"}"""
        val result = request(model)
        ShadowLooper.idleMainLooper()
        assertTrue(result is RequestResult.Refused)
        assertEquals(1001, (model.loadState.value as LoadState.Failed).code)

        // Second request on the same model: ret 0 with an empty data list gives Success and
        // replaces the Failed state with Empty.
        answer = """{"ret":0,"data":[]}"""
        assertTrue(request(model) is RequestResult.Success)
        ShadowLooper.idleMainLooper()
        assertEquals(LoadState.Empty, model.loadState.value)
    }
}
