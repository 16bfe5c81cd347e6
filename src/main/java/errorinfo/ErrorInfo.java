package errorinfo;

/**
 * The error body of a failed API call; its description can stand in as the failure's message.
 */
public final class ErrorInfo {
    public final String description;

    public ErrorInfo(String description) {
        this.description = description;
    }
}
