package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import utils.FileCategory;

import downloader.ui.callbacks.DownloadFilterModel;

public final class CompositeFilter implements InfoFilter {
	/**
	 * 0 means payload is a FileCategory; any other value means payload is a DownloadFilterModel.
	 */
	public final int kind;
	public final Object payload;

	public CompositeFilter(FileCategory code) { kind = 0; payload = code; }
	public CompositeFilter(DownloadFilterModel checker) { kind = 1; payload = checker; }

	// Kind 0 matches a single file category; otherwise every filter of the model has to accept.
	@Override
	public boolean test(InfoAndPieces info) {
		switch (kind) {
			case 0: return FileCategory.of(info.info.mimeType).equals((FileCategory) payload);
			default: {
				DownloadFilterModel checker = (DownloadFilterModel) payload;
				// Short-circuits, so once one filter rejects, the later filters are not evaluated.
				return checker.statusFilter.test(info) && checker.categoryFilter.test(info) && checker.dateAddedFilter.test(info) && checker.searchFilter.test(info);
			}
		}
	}
}
