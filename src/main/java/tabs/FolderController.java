package tabs;

/** What the tabs drawer's buttons call: the clicked button's view id picks the action. */
public interface FolderController {
  void onActionClick(int id);
}
