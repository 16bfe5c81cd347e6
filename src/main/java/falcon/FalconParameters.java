/*
 * Named Falcon parameter set with its log degree; the two constants use 9 and 10, matching 2^9 =
 * 512 and 2^10 = 1024 in their names.
 */
package falcon;

public final class FalconParameters
{
    public final String name;
    public final int logN;

    public FalconParameters(String str, int i)
    {
        // Checked before any field is set, so 0 or 11 throws and no instance is made.
        if (i < 1 || i > 10)
        {
            throw new IllegalArgumentException("Log N degree should be between 1 and 10");
        }
        this.name = str;
        this.logN = i;
    }


    public static final FalconParameters FALCON_512 = new FalconParameters("falcon-512", 9);

    public static final FalconParameters FALCON_1024 = new FalconParameters("falcon-1024", 10);

}
