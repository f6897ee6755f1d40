package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import f4.TypeCodes;

import downloader.ui.callbacks.PieceChecker;

public final class CompositeFilter implements InfoFilter {
	/**
	 * 0 means payload is a TypeCodes.Code; any other value means payload is a PieceChecker.
	 */
	public final int kind;
	public final Object payload;

	public CompositeFilter(TypeCodes.Code code) { kind = 0; payload = code; }
	public CompositeFilter(PieceChecker checker) { kind = 1; payload = checker; }

	// Kind 0 matches a single type code; otherwise every filter of the checker has to accept.
	@Override
	public boolean test(InfoAndPieces info) {
		switch (kind) {
			case 0: return TypeCodes.code(info.info.mimeType).equals((TypeCodes.Code) payload);
			default: {
				PieceChecker checker = (PieceChecker) payload;
				// Short-circuits, so once one filter rejects, the later filters are not evaluated.
				return checker.statusFilter.test(info) && checker.categoryFilter.test(info) && checker.dateFilter.test(info) && checker.searchFilter.test(info);
			}
		}
	}
}
