/*
 * Two encryption schemes. encryptPayload builds an envelope: a random 32-char AES key encrypted
 * with the RSA public key, the request encrypted with that AES key (both in Base64), and a 6-char
 * nonce. decryptPayload reverses this with the RSA private key. The second scheme derives an
 * AES-CBC key and IV from one long: the long and its bitwise complement are padded to 16
 * characters, aesProcess runs the cipher, and Base64 NO_WRAP wraps the result.
 */
package app.common;

import android.util.Base64;

import util.RandomStrings;

import app.crypto.DefaultRsaCipher;
import app.crypto.KeyType;
import codec.Base64Codec;
import cipher.AesCipher;
import network.NetworkConfig;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * RSA / AES 加解密
 */

public class PayloadCrypto {

	public static Map<String, String> encryptPayload(String requestString) {
		Map<String, String> data = new HashMap<>();
		// key.getBytes() here and in decryptPayload uses the platform default charset, so both
		// ends must agree on it.
		String key = RandomStrings.randomString(32);

		String rsaEncryptedKey;
		{
			DefaultRsaCipher rsaCipher = new DefaultRsaCipher(null, NetworkConfig.rsaPublicKey);
			byte[] keyBytes = rsaCipher.encryptString(key, KeyType.PublicKey);
			rsaEncryptedKey = Base64Codec.encode(keyBytes);
		}

		String aesEncryptedData;
		{
			byte[] binary = AesCipher.withKey(key.getBytes()).encryptString(requestString);
			aesEncryptedData = Base64Codec.encode(binary);
		}

		String nonce = RandomStrings.randomString(6);
		// The map holds three entries, "key", "nonce" and "data"; the nonce is random and takes no
		// part in either cipher step.
		data.put("key", rsaEncryptedKey);
		data.put("nonce", nonce);
		data.put("data", aesEncryptedData);
		return data;
	}

	public static String decryptPayload(String aesEncryptedData, String rsaEncryptedKey) {
		byte[] keyBytes = Base64Codec.decode(rsaEncryptedKey);
		DefaultRsaCipher rsaCipher = new DefaultRsaCipher(NetworkConfig.rsaPrivateKey, null);
		keyBytes = rsaCipher.decrypt(keyBytes, KeyType.PrivateKey);
		String key = new String(keyBytes);

		byte[] data = Base64Codec.decode(aesEncryptedData);
		return AesCipher.withKey(key.getBytes()).decryptToString(data);
	}

	/** AES Encrypt Text to Base64 Text */
	public static String encryptText(String plainText, long randomLong)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return encrypt(plainText.getBytes(), randomLong);
	}

	/** AES Encrypt to Base64 Text */
	public static String encrypt(byte[] bytes, long randomLong)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String key = toPaddedDigits(randomLong);
		// Key and IV come from the same seed. For randomLong 5 the key is "0000000000000005", and
		// ~5 = -6 gives the IV "-000000000000006".
		String iv = toPaddedDigits(~randomLong);
		return aesEncryptBase64(bytes, key, iv);
	}

	/** AES Decrypt Base64 to Text */
	public static String decryptText(String base64text, long randomLong)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		return new String(decryptToBytes(base64text, randomLong), StandardCharsets.UTF_8);
	}

	/** AES Decrypt Base64 to binary */
	public static byte[] decryptToBytes(String base64text, long randomLong)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		String key = toPaddedDigits(randomLong);
		String iv = toPaddedDigits(~randomLong);
		return aesDecryptBase64(base64text, key, iv);
	}

	public static String aesEncryptBase64(byte[] content, String key, String iv)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] data = aesProcess(content, key, iv, true);
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Decrypt Base64 text to bytes */
	public static byte[] aesDecryptBase64(String encoded, String key, String iv)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// Decodes with the same NO_WRAP flag that aesEncryptBase64 encodes with.
		byte[] encrypted = Base64.decode(encoded, Base64.NO_WRAP);
		return aesProcess(encrypted, key, iv, false);
	}

	/** AES Encrypt or Decrypt bytes */
	public static synchronized byte[] aesProcess(byte[] bytes,
												 String key, String iv, boolean encrypt)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// A null key gives null rather than an exception; a null iv still throws from iv.getBytes.
		if (null == key) {
			return null;
		}
		// A 16-character key from toPaddedDigits gives 16 key bytes (AES-128), and a 16-character
		// ASCII IV gives the 16-byte block that CBC needs.
		byte[] modifiedBytes = splitKeyBytes(key, "UTF-8");
		SecretKeySpec secretKeySpec = new SecretKeySpec(modifiedBytes, "AES");
		IvParameterSpec ivSpec = createIv(iv.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(encrypt? Cipher.ENCRYPT_MODE: Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
		return cipher.doFinal(bytes);
	}

	public static byte[] splitKeyBytes(String str, String charset)
			throws UnsupportedEncodingException {
		byte[] res = new byte[str.length()];
		// The two halves are encoded separately into a buffer sized by character count; for ASCII
		// input such as 16 digits, the halves (8 + 8 bytes) rebuild exactly the string's bytes.
		byte[] src = str.substring(0, str.length() / 2).getBytes(charset);
		byte[] des = str.substring(str.length() / 2).getBytes(charset);
		System.arraycopy(src, 0, res, 0, src.length);
		System.arraycopy(des, 0, res, src.length, des.length);
		return res;
	}

	public static IvParameterSpec createIv(byte[] bytes) {
		IvParameterSpec ivParameterSpec = null;
		try {
			// Built reflectively through the public IvParameterSpec(byte[]) constructor; any
			// failure is printed and null is returned.
			ivParameterSpec = instantiate(IvParameterSpec.class,
					new Object[]{bytes},
					new Class[]{byte[].class});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ivParameterSpec;
	}

	public static String toPaddedDigits(long value) {
		// mod is 10^15, so the remainder keeps at most 15 digits and carries the sign of value.
		// %016d zero-pads to width 16 including any minus sign, e.g. 123 gives "0000000000000123".
		final long mod = 1000L * 1000 * 1000 * 1000 * 1000;

		// to 16 digits
		long digits = value % mod;
		return String.format(Locale.ENGLISH,"%016d", digits);
	}

	/** Instance a class with the specified parameters */
	public static <T> T instantiate(Class<T> cls,
									 Object[] params,
									 Class<?>[] parameterTypes)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		// getConstructor finds only public constructors whose parameter types match exactly.
		Constructor<T> constructor = cls.getConstructor(parameterTypes);
		return constructor.newInstance(params);
	}
}
