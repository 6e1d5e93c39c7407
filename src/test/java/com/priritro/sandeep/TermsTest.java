/*
 * Robolectric tests of the terms screen. Agreeing opens SecondActivity, and a terms screen built
 * later forwards there at once. The two linked spans in the bottom text and the logo open URLs
 * from the server settings.
 */
package com.priritro.sandeep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the terms screen. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest extends LibraryAppTest {

    @Test
    public void agreeingOpensHomeAndIsRemembered() throws Exception {
        PrivacyTermsActivity terms = Robolectric.buildActivity(PrivacyTermsActivity.class).setup().get();
        assertFalse(terms.isFinishing());
        terms.findViewById(R.id.viewAgree).performClick();
        assertTrue(terms.isFinishing());
        assertEquals(SecondActivity.class.getName(), nextStarted(terms).getComponent().getClassName());

        // This second screen finishes during setup and starts SecondActivity with no click,
        // because the agreement from the first screen is kept.
        PrivacyTermsActivity again = Robolectric.buildActivity(PrivacyTermsActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(SecondActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void policyAndTermsTextsOpenTheirPages() throws Exception {
        PrivacyTermsActivity terms = Robolectric.buildActivity(PrivacyTermsActivity.class).setup().get();
        TextView links = terms.findViewById(R.id.textBottomTerms);
        Spanned text = (Spanned) links.getText();
        // The bottom text carries exactly two ClickableSpans. The first covers the
        // privacypolicytext string and opens the policy URL; the second opens the terms URL.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals(terms.getString(R.string.privacypolicytext),
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        // Calls the span's onClick with the TextView, as a tap on that span would.
        spans[0].onClick(links);
        Intent policy = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(server.setting("PrivacyTermsActivity.getPPUrl"), policy.getDataString());
        spans[1].onClick(links);
        assertEquals(server.setting("PrivacyTermsActivity.getTCUrl"),
                shadowOf(terms).getNextStartedActivity().getDataString());

        terms.findViewById(R.id.imageViewSandeepLogo).performClick();
        assertEquals(server.setting("PrivacyTermsActivity.getSandeepSite"),
                shadowOf(terms).getNextStartedActivity().getDataString());
    }
}
