/*
 * Runs the API service calls synchronously against the local server started by AppHost. They reach
 * it only because setUp sets the server property before ApiUtils builds each client. The tests
 * check the names list, the verify call's refusal, and the exit and interstitial entries the
 * server sends back.
 */
package RenraVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.BraroTia.AppHost;
import com.BraroTia.objects.BookIndex;
import com.BraroTia.objects.Interstitial;
import com.BraroTia.objects.Novel_Model_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class APIServiceTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void theNamesCallsReachTheServerThroughTheSetting() throws Exception {
        // execute blocks on the test thread, so no looper idling is needed, and body() is the
        // Gson-parsed list of the 30 stored names, with Ahmad first.
        ArrayList<BookIndex> fixed = ApiUtils.getAPIService(1).GetBabyNamesData("IslamicNamesUrdu").execute().body();
        assertEquals(30, fixed.size());
        assertEquals("Ahmad", fixed.get(0).getTranslation_index());
        assertEquals("37", fixed.get(0).getFavcounttotal());

        APIService service = ApiUtils.getAPIService(7);
        // The full outside URL still reaches the local server, since the interceptor keeps only
        // its path and query. An unknown list key gives back an empty list, not an error.
        assertEquals(30, service.getNewBabyNames("https://names.example/base/", "IslamicNamesUrdu").execute().body().size());
        assertTrue(service.getNewBabyNames("https://names.example/base/", "Other").execute().body().isEmpty());
    }

    @Test
    public void verifyAppIsAlwaysRefused() throws Exception {
        // The status is read from the raw Response, because on a 403 Retrofit leaves body() null.
        Response<Novel_Model_Main> verify = ApiUtils.getAPIService(3).verifyApp("1", "c2lnbmF0dXJl\n").execute();
        assertEquals(403, verify.code());
    }

    @Test
    public void theCrossPromotionCallsAnswerTheOtherAppsEntries() throws Exception {
        APIService service = ApiUtils.getAPIService(2);
        ArrayList<Novel_Model_Main> exit = service.GetExitAd("exit", "1", "com.BraroTia.IslamicNamesUrdu").execute().body();
        assertEquals("Daily Duas with Urdu translation", exit.get(0).getMessage());

        // The two trailing nulls are passed as they are, and the server still answers two entries.
        // The second entry's fields are checked one by one.
        ArrayList<Interstitial> ads = service.GetInterstitialAd("1", "com.BraroTia.IslamicNamesUrdu", "ur", null, null)
                .execute().body();
        assertEquals(2, ads.size());
        assertEquals(2, ads.get(1).getId());
        assertEquals("Prayer Times", ads.get(1).gettitle());
        assertEquals("market://details?id=com.example.prayertimes", ads.get(1).getgotolink());
        assertEquals("https://apps.example/prayer.png", ads.get(1).getimageurl());
    }
}
