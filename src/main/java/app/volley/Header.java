package app.volley;

import android.text.TextUtils;

public final class Header {

    /** The header name. */
    public final String name;

    /** The header value. */
    public final String value;

    /**
     * Constructor for a header.
     *
     * @param name Name of the header
     * @param value Value of the header
     */
    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Header header = (Header) o;
        // TextUtils.equals treats two nulls as equal, so a null name or value compares without
        // throwing.
        return TextUtils.equals(this.name, header.name) && TextUtils.equals(this.value, header.value);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this reads name and value directly, so both must be non-null to hash.
        // Result is 31 * name hash + value hash.
        int result = this.name.hashCode();
        result = 31 * result + this.value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("Header[name=").append(this.name).append(",value=").append(this.value).append("]").toString();
    }
}
