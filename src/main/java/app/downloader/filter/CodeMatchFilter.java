package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import status.StatusCode;

public final class CodeMatchFilter implements InfoFilter {
	public static final CodeMatchFilter INSTANCE = new CodeMatchFilter();

	@Override
	public boolean test(InfoAndPieces info) {
		int code = info.info.statusCode;
		// Accepts exactly these two status codes; every other code is rejected.
		return (code == StatusCode.STATUS_RUNNING) || (code == StatusCode.STATUS_FETCH_METADATA);
	}
}
