// Stand-in for a book in the Pangolin novel SDK's reading history.
package novelrecord;

public class ReadRecord {
    public String title;
}
