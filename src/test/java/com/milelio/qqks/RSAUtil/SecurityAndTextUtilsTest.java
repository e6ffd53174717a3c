/*
 * Checks the app's hashing, encoding, cipher and pinyin helpers against known values and round
 * trips. Runs under Robolectric because android.util.Base64 is used both by the helpers and by the
 * AES cross-check.
 */
package com.milelio.qqks.RSAUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import com.milelio.qqks.ui.PinyinUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SecurityAndTextUtilsTest {

    private static final String KEY = "qqks-key";

    @Test
    public void md5AndBase64() {
        // The MD5 of abc is a published test vector, written here in upper-case hex.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5Utils.string2MD5("abc"));
        assertEquals("全球快送", Base64Utils.base642String(Base64Utils.string2Base64("全球快送")));
    }

    @Test
    public void des3RoundTrip() {
        // The third argument chooses direction: 0 encrypts and 1 decrypts, which must give back
        // the plain text.
        String secret = SecurityUtils.des3("取件码 1234", KEY, 0);
        assertNotNull(secret);
        assertEquals("取件码 1234", SecurityUtils.des3(secret, KEY, 1));
    }

    @Test
    public void aesRoundTripIsAesWithTheKeyPaddedTo32Bytes() throws Exception {
        String secret = SecurityUtils.aes("取件码 1234", KEY, 0);
        assertEquals("取件码 1234", SecurityUtils.aes(secret, KEY, 1));
        Cipher aes = Cipher.getInstance("AES");
        // Arrays.copyOf pads the 8-byte key with zero bytes to 32, giving an AES-256 key; plain
        // "AES" uses the provider's default mode and padding, so the helper must use the same
        // ones.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(KEY.getBytes(StandardCharsets.UTF_8), 32), "AES"));
        assertEquals("取件码 1234",
                new String(aes.doFinal(Base64.decode(secret, Base64.DEFAULT)), StandardCharsets.UTF_8));
    }

    @Test
    public void pinyinOfAChineseName() {
        // Full pinyin joins the syllables without spaces, and the first-letter form keeps one
        // letter for each character.
        assertEquals("zhangxiaoming", PinyinUtils.getPingYin("张晓明"));
        assertEquals("zxm", PinyinUtils.getFirstSpell("张晓明"));
    }
}
