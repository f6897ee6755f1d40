package app.model;

import io.reactivex.functions.Consumer;

/**
 * Ends a calculation of the download details dialog; kind 0 takes the checksum that was
 * calculated, kind 1 the error of the size calculation.
 */
public final class CalculationConsumer implements Consumer<Object> {
    public final DownloadViewModel viewModel;
    public final int kind;

    public CalculationConsumer(DownloadViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        DownloadDetailState state = viewModel.detailState;
        if (kind == 0) {
            state.checksum = (String) value;
            state.checksumStatus = DownloadDetailState.CalculationStatus.CALCULATED;
            state.notifyPropertyChanged(16);
            state.notifyPropertyChanged(17);
        } else {
            state.sizeStatus = DownloadDetailState.CalculationStatus.UNKNOWN;
            state.notifyPropertyChanged(11);
        }
    }
}
