// Stand-in for the Google Mobile Ads SDK's cipher source.
package app.ads;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

public interface CipherFactory {
    Cipher getCipher(String algorithm, Provider provider) throws GeneralSecurityException;
}
