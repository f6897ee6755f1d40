/*
 * Immutable bundle of targeting values for an ad request, handed out through the AdRequestInfo
 * getters. The constructor copies its arguments and splits the extras list into plain content
 * entries and boolean custom-targeting flags.
 */
package app.ads;

import android.location.Location;

import com.google.android.gms.internal.ads.zzblw;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestParams implements mediation.AdRequestInfo {
  public final Date birthday;
  public final int gender;
  public final Set<String> keywords;
  public final Location location;
  public final boolean testMode;
  public final int maxAdContentRating;
  public final zzblw nativeOptions;
  public final boolean designedForFamilies;
  public final List<String> contentUrls;
  public final Map<String, Boolean> customTargeting;

  public AdRequestParams(
      Date birthday,
      int gender,
      Set keywords,
      Location location,
      boolean isTesting,
      int maxAdContentRating,
      zzblw nativeOptions,
      List adNetworkExtras,
      boolean designedForFamilies,
      String whatIsThis) {
    this.birthday = birthday;
    this.gender = gender;
    this.keywords = keywords;
    this.location = location;
    this.testMode = isTesting;
    this.maxAdContentRating = maxAdContentRating;
    this.nativeOptions = nativeOptions;
    this.designedForFamilies = designedForFamilies;
    this.contentUrls = new ArrayList<>();
    this.customTargeting = new HashMap<>();
    // A null extras list leaves both contentUrls and customTargeting empty. Each element is cast
    // to String, so an element of any other type throws ClassCastException.
    if (adNetworkExtras != null) {
      for (String entry : (List<String>) adNetworkExtras) {
        // Entries of the form custom:name:value become flags, so custom:kids:true stores kids as
        // true. Any entry without the custom: prefix is kept in contentUrls in list order.
        if (entry.startsWith("custom:")) {
          // The limit of 3 keeps any further colons inside the value: custom:a:b:c yields the
          // value b:c, which is neither true nor false and is dropped. custom:a has only two parts
          // and is dropped as well. A repeated name keeps its last value.
          String[] parts = entry.split(":", 3);
          if (parts.length == 3) {
            if ("true".equals(parts[2])) {
              this.customTargeting.put(parts[1], true);
            } else if ("false".equals(parts[2])) {
              this.customTargeting.put(parts[1], false);
            }
          }
        } else {
          this.contentUrls.add(entry);
        }
      }
    }
  }

  @Override
  @Deprecated
  public final boolean isDesignedForFamilies() {
    return this.designedForFamilies;
  }

  @Override
  @Deprecated
  public final Date getBirthday() {
    return this.birthday;
  }

  @Override
  public final boolean isTesting() {
    return this.testMode;
  }

  @Override
  public final Set<String> getKeywords() {
    return this.keywords;
  }

  @Override
  public final int getMaxAdContentRating() {
    return this.maxAdContentRating;
  }

  @Override
  public final Location getLocation() {
    return this.location;
  }

  @Override
  @Deprecated
  public final int getGender() {
    return this.gender;
  }

}
