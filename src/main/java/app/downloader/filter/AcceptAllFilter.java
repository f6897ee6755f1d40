/*
 * Filter whose shared instance accepts every download record, ignoring its contents.
 */
package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

public final class AcceptAllFilter implements InfoFilter {
	public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

	@Override
	public boolean test(InfoAndPieces info) { return true; }
}
