/*
 * Robolectric tests for the URL and text helpers: building a web URL with encoded parameters and
 * parsing a query back into a map, decoding the JSON carried in a data parameter, and the
 * phone-number and pass-code pattern checks.
 */
package com.galdatec.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlRegexUtilsTest {

    @Test
    public void webUrlAddsEncodedParamsAndReadsThemBack() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "a b");
        params.put("token", "t1");
        // A space is encoded as a plus, the LinkedHashMap order is kept, and an existing query is
        // extended with & rather than a second ?.
        assertEquals("http://x/p?q=a+b&token=t1", UrlUtils.getWebUrl("http://x/p", params));
        assertEquals("http://x/p?a=1&q=a+b&token=t1", UrlUtils.getWebUrl("http://x/p?a=1", params));
        assertEquals("http://x/p", UrlUtils.getWebUrl("http://x/p", null));

        // Later duplicates win (a is 2), a value stops at the next equals sign (c is 3), and a key
        // without an equals sign is dropped.
        Map<String, String> map = UrlUtils.url2Map("http://x/p?a=1&b&c=3=4&a=2");
        assertEquals("2", map.get("a"));
        assertEquals("3", map.get("c"));
        assertFalse(map.containsKey("b"));
        assertTrue(UrlUtils.url2Map("http://x/p").isEmpty());
    }

    @Test
    public void clientUrlDataIsDecodedJson() {
        String data = UrlUtils.encode("{\"mothed\":\"view\",\"content\":\"searchView\"}");
        Map<String, String> map = UrlUtils.dealQhWebClientUrl("http://x/nativeapp/openView?data=" + data);
        assertEquals("view", map.get("mothed"));
        assertEquals("searchView", map.get("content"));
        assertTrue(UrlUtils.dealQhWebClientUrl("http://x/nativeapp/close").isEmpty());
    }

    @Test
    public void telAndPassCodeRules() {
        assertTrue(RegexUtils.isTel("13800000000"));
        assertTrue(RegexUtils.isTel("+8613800000000"));
        // Here a leading 0 and a 10-digit number are rejected, while an 11-digit number passes
        // with or without +86.
        assertFalse(RegexUtils.isTel("03800000000"));
        assertFalse(RegexUtils.isTel("1380000000"));
        assertFalse(RegexUtils.isTel(""));

        assertTrue(RegexUtils.isQhPassCode("copy&&ABC&&now"));
        // An empty code between the && markers is not a pass code, and getQhPassCode returns text
        // without markers unchanged.
        assertFalse(RegexUtils.isQhPassCode("copy&&&&now"));
        assertEquals("ABC", RegexUtils.getQhPassCode("copy&&ABC&&now"));
        assertEquals("plain", RegexUtils.getQhPassCode("plain"));
    }
}
