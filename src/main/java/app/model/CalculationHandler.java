package app.model;

import io.reactivex.functions.Consumer;

/**
 * Ends a calculation of the download details dialog; kind 0 takes the error of the checksum
 * calculation, kind 1 the size that was calculated.
 */
public final class CalculationHandler implements Consumer<Object> {
    public final DownloadViewModel viewModel;
    public final int kind;

    public CalculationHandler(DownloadViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        DownloadDetailState state = viewModel.detailState;
        if (kind == 0) {
            state.checksumStatus = DownloadDetailState.CalculationStatus.UNKNOWN;
            state.notifyPropertyChanged(17);
        } else {
            state.fileSize = (String) value;
            state.sizeStatus = DownloadDetailState.CalculationStatus.CALCULATED;
            state.notifyPropertyChanged(10);
            state.notifyPropertyChanged(11);
        }
    }
}
