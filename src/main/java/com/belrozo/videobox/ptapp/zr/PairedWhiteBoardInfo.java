/*
 * Carries a paired whiteboard's document ID and auth code, plus a handled flag that starts true.
 * isValid needs both strings non-empty, and clear empties them without touching the flag.
 */
package com.belrozo.videobox.ptapp.zr;

import us.zoom.proguard.StringUtils;

public class PairedWhiteBoardInfo {
	public String mAuthCode;
	public String mDocId;
	public boolean isHandled;

	public PairedWhiteBoardInfo() {
		this.isHandled = true;
	}

	public void clear() {
		this.mDocId = "";
		this.mAuthCode = "";
	}

	public String getAuthCode() {
		return this.mAuthCode;
	}

	public String getDocId() {
		return this.mDocId;
	}

	public boolean isHandled() {
		return this.isHandled;
	}

	public boolean isValid() {
		return (!(StringUtils.isEmptyOrNull(this.mDocId))) && (!(StringUtils.isEmptyOrNull(this.mAuthCode)));
	}

	public void setAuthCode(String authCode) {
		this.mAuthCode = authCode;
	}

	public void setDocId(String docId) {
		this.mDocId = docId;
	}

	public void setHandled(boolean isHandled) {
		this.isHandled = isHandled;
	}
}
