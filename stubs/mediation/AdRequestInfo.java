// Stand-in for the Google Mobile Ads SDK's MediationAdRequest: what a mediation adapter learns of the request.
package mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdRequestInfo {
    boolean isDesignedForFamilies();

    Date getBirthday();

    boolean isTesting();

    Set<String> getKeywords();

    int getMaxAdContentRating();

    Location getLocation();

    int getGender();
}
