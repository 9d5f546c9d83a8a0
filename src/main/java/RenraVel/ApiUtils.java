/*
 * Picks a base URL by numeric id, keeps it in the shared static BASE_URL and builds an APIService
 * from RetrofitClient with it.
 */
package RenraVel;

public class ApiUtils {

    public static String BASE_URL;

    private ApiUtils() {
    }

    public static APIService getAPIService(int id) {

        // Ids other than 1, 2 and 3 leave BASE_URL at its previous value, or null if it was never
        // set.
        switch(id)
        {
            case 1:

                BASE_URL = "http://host-one.example/vendor/admin/" ;

                break ;


            case 2:

                BASE_URL = "https://www.apps-publisher.example/admin/our_other_apps/our_other_apps_process.php/" ;

                break ;


            case 3:

                BASE_URL = "http://host-one.example/vendor/admin/" ;
        }


        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }


}
