package tabs;

/** What a tab showed: its address and title. */
public class TabModel {
  public final String url;
  public final String title;

  public TabModel(String url, String title) {
    this.url = url;
    this.title = title;
  }
}
