package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import app.ui.StatusChecks;

public final class SupportedTypeFilter implements InfoFilter {
	public static final SupportedTypeFilter INSTANCE = new SupportedTypeFilter();

	/**
	 * Passes only records whose status code StatusChecks reports as supported.
	 */
	@Override
	public boolean test(InfoAndPieces info) { return StatusChecks.isSupportedStatus(info.info.statusCode); }
}
