/*
 * Signs strings with the held private key using SHA1withRSA and returns Base64 text. It verifies a
 * signature by signing the content again and comparing the result with the given signature.
 */
package com.cisco.pxgrid.internal;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureContentManager {
  protected static final Logger log = LoggerFactory.getLogger(SecureContentManager.class);
  public static final Charset charset = Charset.forName("UTF-8");
  private PrivateKey key = null;

  public SecureContentManager(PrivateKey key) {
    this.key = key;
  }

  public String sign(String content) throws GeneralSecurityException {
    // A new Signature is created on each call because the object keeps state between initSign and
    // sign.
    Signature signer = Signature.getInstance("SHA1withRSA");
    signer.initSign(this.key);
    signer.update(content.getBytes(charset));
    byte[] signature = signer.sign();
    return Base64.encodeBase64String(signature);
  }

  public boolean verify(String content, String signature) throws GeneralSecurityException {
    // Re-signing works because SHA1withRSA signatures are deterministic, so the same key and
    // content always produce the same Base64 string.
    return MessageDigest.isEqual(signature.getBytes(charset), sign(content).getBytes(charset));
  }
}
