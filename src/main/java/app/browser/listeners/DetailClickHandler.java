package app.browser.listeners;

import android.view.View;

/** A binding's click listener: hands each click to the binding with the listener's number. */
public final class DetailClickHandler implements View.OnClickListener {
  public interface ClickHandler {
    void onClick(int position, View view);
  }

  private final ClickHandler handler;
  private final int position;

  public DetailClickHandler(ClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    handler.onClick(position, view);
  }
}
