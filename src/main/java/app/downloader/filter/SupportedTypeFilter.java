package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import status.StatusCode;

public final class SupportedTypeFilter implements InfoFilter {
	public static final SupportedTypeFilter INSTANCE = new SupportedTypeFilter();

	/**
	 * Passes only records whose status code StatusCode reports as supported.
	 */
	@Override
	public boolean test(InfoAndPieces info) { return StatusCode.isSupportedStatus(info.info.statusCode); }
}
