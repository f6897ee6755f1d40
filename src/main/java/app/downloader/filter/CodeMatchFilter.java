package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

public final class CodeMatchFilter implements InfoFilter {
	public static final CodeMatchFilter INSTANCE = new CodeMatchFilter();

	@Override
	public boolean test(InfoAndPieces info) {
		int code = info.info.statusCode;
		// Accepts exactly the status codes 192 and 193; every other code is rejected.
		return (code == 192) || (code == 193);
	}
}
