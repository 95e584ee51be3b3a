// Stand-in for Minecraft's GuiYesNo (obfuscated beh): two buttons that report the answer to its callback (the
// question's title and message are not drawn here).
package unnamed;

public class beh extends bfb {
	private final GuiYesNoCallback callback;
	private final String yes;
	private final String no;
	private final int id;

	public beh(GuiYesNoCallback callback, String title, String message, String yes, String no, int id) {
		this.callback = callback;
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
