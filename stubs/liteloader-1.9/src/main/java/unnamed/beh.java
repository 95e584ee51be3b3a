// Stand-in for Minecraft's GuiYesNo (obfuscated beh): a question with two buttons that reports the answer to its callback.
package unnamed;

public class beh extends bfb {
	private final GuiYesNoCallback callback;
	public final String title;
	public final String message;
	private final String yes;
	private final String no;
	private final int id;

	public beh(GuiYesNoCallback callback, String title, String message, String yes, String no, int id) {
		this.callback = callback;
		this.title = title;
		this.message = message;
		this.yes = yes;
		this.no = no;
		this.id = id;
	}

	@Override
	public void b() {
		buttonList.add(new bcz(0, l / 2 - 155, height / 6 + 96, 150, 20, yes));
		buttonList.add(new bcz(1, l / 2 + 5, height / 6 + 96, 150, 20, no));
	}

	@Override
	protected void a(bcz button) {
		callback.a(button.k == 0, id);
	}
}
