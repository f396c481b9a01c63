/*
 * Checks two small helpers: the handler from MainHandlers.createHandler and the view-tree
 * sequences. A message sent through that handler must come out marked asynchronous, as happens
 * when a Handler is created async. It must still run once the looper idles.
 */
package com.eldebex.smsparser.dashclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.compat.MainHandlers;
import app.views.ChildViewSequenceKt;
import app.views.ViewTreeSequenceKt;
import kotlin.sequences.SequencesKt;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {
    @Test
    public void createdHandlerIsAsynchronousAndRunsPosts() throws Exception {
        Handler handler = MainHandlers.INSTANCE.createHandler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        // Message.obtain with a Runnable sets it as the callback, so dispatch runs it directly.
        Message message = Message.obtain(handler, () -> ran.add("posted"));
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("posted"), ran);
    }

    @Test
    public void viewWalksAreDepthFirst() {
        var context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        View first = new View(context);
        FrameLayout group = new FrameLayout(context);
        View inner = new View(context);
        View last = new View(context);
        root.addView(first);
        root.addView(group);
        group.addView(inner);
        root.addView(last);
        // getViewTree yields the root, then each child followed by its own descendants. For root
        // holding first, group with inner, and last, the order is root, first, group, inner, last.
        assertEquals(List.of(root, first, group, inner, last), SequencesKt.toList(ViewTreeSequenceKt.getViewTree(root)));
        // getChildViews gives the same walk without the root, so it still reaches inner inside
        // group.
        assertEquals(List.of(first, group, inner, last), SequencesKt.toList(ChildViewSequenceKt.getChildViews(root)));
    }
}
