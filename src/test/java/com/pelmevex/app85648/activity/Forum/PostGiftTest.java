/*
 * Runs the gift flow against the stub server, which holds one gift, rose with gid 3 costing 10
 * gold, and a signed-in reader whose gold each test sets. The answer helper turns ApiRequest's
 * callback style into a return value: it keeps the onSuccess data and polls until onAfter has run
 * once. The main test reads the gift list, sets a count of 3 with the GiftManager singleton and
 * pays 30 of 35 gold. The other two send a count of 0 and a count of 1 against 5 gold, and both
 * expect a refusal with nothing given. tearDown resets the singleton so a count does not carry
 * into the next test.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app85648.api.ApiRequest;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app85648.entity.gift.GiftDialogEntity;
import com.pelmevex.app85648.entity.gift.GiftSendApiEntity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.gift.GiftManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.GiftArea;
import stubserver.StubServer;

/** Giving a gift to a post's author: the gift list, the chosen count, paying from gold and the short-gold refusal. */
@RunWith(RobolectricTestRunner.class)
public class PostGiftTest {
    private StubServer server;
    private int readerUid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Map<String, Object> rose = new LinkedHashMap<>();
        rose.put("gid", 3);
        rose.put("name", "rose");
        rose.put("cover", "");
        rose.put("gold", 10);
        server.area(GiftArea.class).gifts.add(rose);
        readerUid = server.users.add("reader", "secret").uid;
        TestServer.signIn("reader", "secret");
    }

    @After
    public void tearDown() {
        GiftManager.getInstance().reset();
        server.stop();
    }

    /**
     * Refusals also arrive through onSuccess, since the tests read their ret from the returned
     * entity; without onSuccess the result would be null.
     */
    private Object answer(ApiRequestCall call) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Counts onAfter calls, and waiting for exactly 1 means the request has fully finished.
        AtomicInteger after = new AtomicInteger();
        call.run(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                answer.set(data);
            }

            @Override
            public void onAfter() {
                after.incrementAndGet();
            }
        });
        TestServer.await(() -> after.get() == 1);
        return answer.get();
    }

    /**
     * Lets each test pass a lambda that starts one request with the given callback.
     */
    private interface ApiRequestCall {
        void run(ApiCallback callback);
    }

    @Test
    public void chosenCountOfGiftIsPaidFromGold() {
        server.area(GiftArea.class).gold.put(readerUid, 35);
        GiftDialogApiEntity list = (GiftDialogApiEntity) answer(cb -> new ApiRequest<GiftDialogApiEntity>().getGiftList(cb));
        // The list reports the reader's gold as the string 35.
        assertEquals("35", list.getData().getGold());
        GiftDialogEntity rose = list.getData().getGifts().get(0);

        GiftManager manager = GiftManager.getInstance();
        AtomicInteger atMin = new AtomicInteger();
        manager.setNumberListener(new GiftManager.NumberListener() {
            @Override
            public void onNumberChange(int number) {
            }

            @Override
            public void onMinNumber() {
                atMin.incrementAndGet();
            }
        });
        // Selecting the gift starts the count at 1: the reduce stays at 1 and fires onMinNumber
        // once, and the two increases then give 3.
        manager.setSelectedGift(rose);
        manager.reduce();
        assertEquals(1, atMin.get());
        manager.increase();
        manager.increase();
        assertEquals(3, manager.getNumber());

        // Three roses at 10 gold cost 30, so 35 drops to 5 and is_pay comes back as 1.
        GiftSendApiEntity sent = (GiftSendApiEntity) answer(cb -> new ApiRequest<GiftSendApiEntity>()
                .sendGift(rose.getGid(), manager.getNumber(), 1, 9, 9, 0, cb));
        assertEquals(1, sent.getData().getIs_pay());
        assertEquals(5, (int) server.area(GiftArea.class).gold.get(readerUid));
    }

    @Test
    public void aGiftOfNoneIsRefusedAndTheGoldStays() {
        server.area(GiftArea.class).gold.put(readerUid, 35);
        // A count of 0 is refused, and both the gold and the given list are left as they were.
        GiftSendApiEntity sent = (GiftSendApiEntity) answer(cb -> new ApiRequest<GiftSendApiEntity>().sendGift(3, 0, 1, 9, 9, 0, cb));
        assertTrue(sent.getRet() != 0);
        assertEquals(35, (int) server.area(GiftArea.class).gold.get(readerUid));
        assertTrue(server.area(GiftArea.class).given.isEmpty());
    }

    @Test
    public void shortGoldIsRefusedWith815() {
        server.area(GiftArea.class).gold.put(readerUid, 5);
        // 5 gold is short of one rose's 10, and the server answers with ret 815.
        GiftSendApiEntity sent = (GiftSendApiEntity) answer(cb -> new ApiRequest<GiftSendApiEntity>().sendGift(3, 1, 1, 9, 9, 0, cb));
        assertEquals(815, sent.getRet());
        assertTrue(server.area(GiftArea.class).given.isEmpty());
    }
}
