package q0;

/** The user's nickname changed to nickname. */
public class NicknameChangeEvent {
    /**
     * The new nickname as given; the event carries no user id.
     */
    private final String nickname;

    public NicknameChangeEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
