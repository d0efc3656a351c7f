/*
 * Encrypts text with RSA public keys under PKCS#1 padding and Base64-encodes the result. Keys
 * arrive as Base64 strings from JniWrapper and are parsed by loadPublicKey. doFinalChunked splits
 * input longer than one block into fixed-size pieces and joins each piece's output with concat.
 * requestDecryptTest runs the encrypt path end to end, sends the URL-safe ciphertext to a server
 * decrypt page through MainApi, and only logs the reply.
 */
package com.minovo.android.util;

import minovo.api.MainApi;

import app.network.ApiCallback;
import app.network.RxHelper;
import app.network.ServiceFactory;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaCipher {

	public final String publicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgQwU4rzLY1nmrASpPgIPOJr+4Ky5DkmX9SghgNl2pZD8EJpDwKE+KLG6kVjeTUNvUdaZPEX5kTS+R9SolWKJ4pzjYkP84AtQ5pEFjYwAh2yisfCRXWnI8Bws8aSeDnIJ1eaBlv7+c301cEc/FtQ5GFlHAGShrVt9Gmm4z9SIu8wIDAQAB";
	public final String algorithm = "RSA";

	public final byte[] concat(byte[] first, byte[] second) {
		byte[] result = new byte[first.length + second.length];

		for (int i = 0; i < first.length; i++) {
			result[i] = first[i];
		}

		for (int j = 0; j < second.length; j++) {
			result[first.length + j] = second[j];
		}

		return result;
	}

	/**
	 * The padding parameter carries the cipher mode: ENCRYPT_MODE selects 100-byte input pieces
	 * and any other value selects 128-byte pieces, each sent through its own doFinal. Example with
	 * 250 bytes to encrypt: at i=100 the first 100 bytes are encrypted and a new 100-byte buffer
	 * is made. At i=200 the second piece goes out, and since 200+100 > 250 the last buffer is
	 * sized 50. After the loop that 50-byte piece is encrypted, giving three outputs joined in
	 * order.
	 */
	public final byte[] doFinalChunked(byte[] cipheredBytes, int padding, Cipher cipher) throws IllegalBlockSizeException, BadPaddingException {
		byte[] result = new byte[0];

		// 암호화는 100바이트, 복호화는 128바이트 단위로 처리
		int bytesLength;
		if (padding == Cipher.ENCRYPT_MODE) {
			bytesLength = 100;
		} else {
			bytesLength = 128;
		}

		byte[] bytes = new byte[bytesLength];
		for (int i = 0; i < cipheredBytes.length; i++) {

			if (i > 0 && i % bytesLength == 0) { // 이전 청크가 꽉 차면

				byte[] done = cipher.doFinal(bytes); // 암호화(복호화)

				result = concat(result, done); // 현재까지의 암호화(복호화) 배열 + 새로 암호화(복호화)한 배열

				// 남은 데이터가 청크 사이즈보다 짧으면 남은 길이만큼만 청크 생성
				bytes = new byte[i + bytesLength > cipheredBytes.length ? cipheredBytes.length - i : bytesLength]; // 청크 생성
			}

			bytes[i % bytesLength] = cipheredBytes[i]; // 이전에 생성한 청크에 대기중인 데이터 삽입
		}

		// Flushes the last piece, which the loop fills but never sends.
		byte[] done = cipher.doFinal(bytes);

		result = concat(result, done);

		return result;
	}

	public String encrypt(String rawText) {

		try {

			// Any failure in key parsing, cipher setup or encoding lands in the catch, so the
			// method returns null instead of throwing.
			PublicKey publicKey = loadPublicKey(algorithm, JniWrapper.INSTANCE.obtainPd1());


			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);


			byte[] cipherText = doFinalChunked(rawText.getBytes("UTF-8"), Cipher.ENCRYPT_MODE, cipher);

			String encodedCipherText = new String(Base64Util.encodeBase64Bytes(cipherText));

			return encodedCipherText;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same steps as encrypt, but with the key from obtainKey; it also returns null on any
	 * exception.
	 */
	public String encryptWithSecondKey(String rawText) {


		try {

			PublicKey publicKey = loadPublicKey(algorithm, JniWrapper.INSTANCE.obtainKey());


			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);


			byte[] cipherText = doFinalChunked(rawText.getBytes("UTF-8"), Cipher.ENCRYPT_MODE, cipher);

			String encodedCipherText = new String(Base64Util.encodeBase64Bytes(cipherText));

			return encodedCipherText;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Expects a Base64 PKCS#8 private key; decoding and key errors propagate to the caller.
	 */
	public final PrivateKey loadPrivateKey(String algorithm, String bysKey) throws Exception {
		byte[] clear = Base64Util.decodeBase64(bysKey);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(clear);
		KeyFactory fact = KeyFactory.getInstance(algorithm);
		PrivateKey priv = fact.generatePrivate(keySpec);
		return priv;
	}

	/**
	 * Expects Base64 of an X.509 SubjectPublicKeyInfo structure, as X509EncodedKeySpec requires;
	 * errors propagate, and encrypt turns them into null.
	 */
	public final PublicKey loadPublicKey(String algorithm, String bysKey) throws Exception {
		byte[] data = Base64Util.decodeBase64(bysKey);
		X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
		KeyFactory fact = KeyFactory.getInstance(algorithm);
		return fact.generatePublic(spec);
	}

	public void requestDecryptTest(){
		RsaCipher cipher = new RsaCipher();


		String plainText = "appid=YOUR_APP_ID & time=20210127000000 & ci=THQrcjdlY0xKUWNxYVAwQlYwb010dHZPVlVtb29WRnh2SXdBcGNuRG1aNDJoeFAxWTdRR3h4KzYvRURUbEQzMlpRMUhqMEhGRXcvQWcvTm1oRFE1UVE9PQ== & bdt=19941120 & gender=M & telno=01000000000 & userdata=abcabc";
		String dchangeVaule = cipher.encrypt(plainText);
		StringBuilder schangeRet = new StringBuilder(dchangeVaule);

		// URL에 넣을 수 있도록 '/'와 '+'를 치환
		for (int nIdx = 0; nIdx < schangeRet.length(); nIdx++) {
			if (schangeRet.charAt(nIdx) == '/') {
				schangeRet.setCharAt(nIdx, '_');
			}
			if (schangeRet.charAt(nIdx) == '+') {
				schangeRet.setCharAt(nIdx, '-');
			}
		}
		/*Encrypt end*/

/*Decrypt start*/
		MainApi mainApi = ServiceFactory.createScalarService(MainApi.class, true);
		// The request runs asynchronously, and both outcomes are only logged, so nothing reaches
		// the caller.
		RxHelper.subscribeWithCallback(
				mainApi.fetchUrl("https://dev.shop.example/mobilefirst/melmero_pddecrypt.jsp?pd=" + schangeRet.toString() + "&type=RSA_PRIVATE_MOBILE"),
				new ApiCallback<String>() {
					@Override
					public void onSuccess(String response) {
						try {
							final String apikey = response;
							AppUtils.log("melmero_pddecrypt >> " + apikey);
						} catch (Exception f) {
							AppUtils.log("SettingActivity onResponse " + f.toString());
						}
					}

					@Override
					public void onError(Throwable throwable) {
						AppUtils.log("SettingActivity onErrorResponse " + throwable.getLocalizedMessage());
					}
				}
		);
	}
}
