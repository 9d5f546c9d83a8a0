/*
 * Calls ServiceHandler.makeServiceCall against a local HTTP server that AppHost starts for each
 * test, and feeds the answers to JsonParsingClass. Requests go out as GET or POST with form pairs.
 * A refused connection or an offline device is expected to come back as an error string, not an
 * exception, and that string parses to an empty list.
 */
package com.BraroTia.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.BraroTia.AppHost;
import com.BraroTia.objects.BookIndex;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceHandlerTest {
    private String server;
    private ServiceHandler handler;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        handler = new ServiceHandler(AppHost.context());
    }

    private static List<NameValuePair> params(String name, String value) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair(name, value));
        return params;
    }

    @Test
    public void getWithParamsFetchesTheNamesThatJsonParsingClassReads() {
        // The test server is expected to answer action=IslamicNamesUrdu with the file of 30 names.
        String answer = handler.makeServiceCall(server + "/vendor/admin/IslamicNames/islamic_names.php",
                ServiceHandler.GET, params("action", "IslamicNamesUrdu"));
        ArrayList<BookIndex> names = new JsonParsingClass().GetBookIndexJason(answer);
        assertEquals(30, names.size());
        // Going by the record in the last test, type fills the Arabic index, EngName the
        // translation index and meaning the transliteration index.
        BookIndex last = names.get(29);
        assertEquals("30", last.getId_index());
        assertEquals("Girl", last.getArabic_index());
        assertEquals("Zainab", last.getTranslation_index());
        assertEquals("Fragrant flower", last.getTransliteration_index());
        assertEquals("زینب", last.getOtherTypeLan());
    }

    @Test
    public void postWithParamsSendsTheFormAndReadsTheAnswer() {
        String answer = handler.makeServiceCall(server + "/admin/our_other_apps/our_other_apps_process.php",
                ServiceHandler.POST, params("data", "apps"));
        assertTrue(answer.contains("\"title\": \"Daily Duas\""));
        // Without an action the server is expected to answer []. The trim drops any trailing
        // whitespace.
        assertEquals("[]", handler.makeServiceCall(server + "/islamic_names.php", ServiceHandler.GET).trim());
    }

    @Test
    public void failuresAndOfflineComeBackAsErrorStringsThatParseToNothing() {
        // Port 1 on the loopback address normally has no listener, so the connection is refused.
        String refused = handler.makeServiceCall("http://127.0.0.1:1/islamic_names.php", ServiceHandler.GET, null);
        assertTrue(refused.startsWith("I/O !Error! "));
        assertTrue(new JsonParsingClass().GetBookIndexJason(refused).isEmpty());

        // The connectivity check is expected to come first and return this fixed string before any
        // request is made.
        AppHost.setOnline(false);
        assertEquals("Network Connection !Error!", handler.makeServiceCall(server + "/islamic_names.php", ServiceHandler.GET));
    }

    @Test
    public void aBrokenRecordKeepsTheRecordsParsedBeforeIt() {
        // The second record carries only an id, so reading it fails. The first record, already
        // added, is kept.
        String json = "[{\"id\":\"1\",\"type\":\"Boy\",\"EngName\":\"Ahmad\",\"meaning\":\"Most praised\","
                + "\"language\":\"Arabic\",\"fav_count\":\"3\",\"name\":\"x\"},{\"id\":\"2\"}]";
        ArrayList<BookIndex> names = new JsonParsingClass().GetBookIndexJason(json);
        assertEquals(1, names.size());
        assertEquals("3", names.get(0).getFavcounttotal());
        assertTrue(new JsonParsingClass().GetBookIndexJason(null).isEmpty());
    }
}
