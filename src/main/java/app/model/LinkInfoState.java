package app.model;

import androidx.databinding.BaseObservable;

/**
 * The link part of the download details form: the link, the file's name, description and folder,
 * and the referer and advanced switches. The setters tell the form which field changed; the form
 * sets the other fields and announces them itself.
 */
public class LinkInfoState extends BaseObservable {
    public String link;
    public String name;
    public String description;
    public String savePath;
    public boolean refererChecked;
    public boolean advancedChecked;

    public void setLink(String link) {
        this.link = link;
        notifyPropertyChanged(1);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(22);
    }
}
