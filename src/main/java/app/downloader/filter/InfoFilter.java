/*
 * Names the Predicate over InfoAndPieces that the download filters implement.
 */
package app.downloader.filter;

import com.fentevik.sbrowserlite.downloader.core.model.data.entity.InfoAndPieces;

import wa.Predicate;

public interface InfoFilter extends Predicate<InfoAndPieces> {
}
