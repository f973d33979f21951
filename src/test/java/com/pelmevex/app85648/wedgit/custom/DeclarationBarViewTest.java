package com.pelmevex.app85648.wedgit.custom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.DeclarationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;
import stubserver.ToolArea;

@RunWith(RobolectricTestRunner.class)
public class DeclarationBarViewTest {

    @Test
    public void aDeclarationIsRequiredOnlyWhenTheServerSaysSo() throws Exception {
        StubServer server = TestServer.start();
        try {
            ToolArea tool = server.area(ToolArea.class);
            Map<String, Object> mark = new LinkedHashMap<>();
            mark.put("mark_id", 1);
            mark.put("mark", "AI");
            tool.declarationMarks.add(mark);
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

            DeclarationBarView optional = new DeclarationBarView(activity);
            optional.requestData(activity);
            TestServer.await(optional::isClickable);
            assertTrue(optional.validateSelection());

            tool.mustSelectMark = 1;
            DeclarationBarView required = new DeclarationBarView(activity);
            required.requestData(activity);
            TestServer.await(required::isClickable);
            assertFalse(required.validateSelection());
        } finally {
            server.stop();
        }
    }
}
