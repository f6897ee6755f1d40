package app.data.entity;

import java.util.UUID;

/**
 * A request header stored with a download and sent again each time it runs.
 */
public class DownloadPart {
    public UUID infoId;
    public String name;
    public String value;

    public DownloadPart(UUID infoId, String name, String value) {
        this.infoId = infoId;
        this.name = name;
        this.value = value;
    }
}
