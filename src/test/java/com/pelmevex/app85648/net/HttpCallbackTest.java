/*
 * Robolectric tests of how HttpCallback routes the answers of the change-password call. The
 * callback methods and a NetErrorDispatcher handler all append to one list in the order they run.
 * Each call waits until an "after" entry ends the list. ret 0 goes to onSuc, and any other ret
 * goes to onOtherRet and then to the handler. HTTP errors and lost connections go to onFail with
 * the HTTP code.
 */
package com.pelmevex.app85648.net;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app85648.base.retrofit.HostManager;
import com.qianfanyun.base.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.ChangePasswordApi;
import callback.HttpCallback;
import neterror.NetErrorDispatcher;
import network.ApiClient;
import retrofit2.Call;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {
    private StubServer server;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        NetErrorDispatcher.INSTANCE.setHandler(new NetErrorDispatcher.Handler() {
            @Override
            public void handleRet(int ret, String msg, String path) {
                // Each entry records the ret, message and request path the dispatcher passes.
                calls.add("handler " + ret + " " + msg + " " + path);
            }

            @Override
            public void reportEvent(String key, String val) {
            }
        });
    }

    @After
    public void tearDown() {
        // Clearing the handler keeps later tests from appending to this test's list.
        NetErrorDispatcher.INSTANCE.setHandler(null);
        server.stop();
    }

    private void changePassword(String oldPassword) {
        // The size before the call makes sure the wait sees this call's "after", not an earlier
        // one.
        int before = calls.size();
        ApiClient.getInstance().create(ChangePasswordApi.class).changePassword(oldPassword, "abc12345").enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                calls.add("suc");
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                calls.add("other " + ret + " " + entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                calls.add("fail " + httpCode);
            }

            @Override
            public void onAfter() {
                calls.add("after");
            }
        });
        TestServer.await(() -> calls.size() > before && calls.get(calls.size() - 1).equals("after"));
    }

    @Test
    public void retZeroGoesToOnSucOtherRetsToOnOtherRetAndTheErrorHandler() throws Exception {
        // Signed out, the server answers ret 401. The first log line, "other 401 …", comes from
        // onOtherRet, then the handler adds its line, then onAfter adds "after".
        changePassword("x");
        server.users.add("ann", "pass1234");
        TestServer.signIn("ann", "pass1234");
        // A wrong old password gets ret 1.
        changePassword("wrong");
        changePassword("pass1234");
        assertEquals(List.of(
                "other 401 请先登录", "handler 401 请先登录 /user/change-password", "after",
                "other 1 原密码错误", "handler 1 原密码错误 /user/change-password", "after",
                "suc", "after"), calls);
    }

    @Test
    public void failuresGoToOnFailWithTheHttpCode() {
        // The host now points at a path the server does not serve, so the call gets HTTP 404.
        HostManager.updateHost(server.url() + "missing/");
        changePassword("x");
        // With the server stopped there is no HTTP answer at all, and onFail receives -1 as the
        // code.
        server.stop();
        changePassword("x");
        assertEquals(List.of("fail 404", "after", "fail -1", "after"), calls);
    }
}
