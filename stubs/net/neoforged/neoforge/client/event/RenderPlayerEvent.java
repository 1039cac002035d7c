// Stand-in of NeoForge 21.1, not its code.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PlayerRenderer renderer;

    protected RenderPlayerEvent(Player player, PlayerRenderer renderer) {
        this.player = player;
        this.renderer = renderer;
    }

    public Player getEntity() {
        return player;
    }

    public PlayerRenderer getRenderer() {
        return renderer;
    }

    /** Before the player is drawn. */
    public static class Pre extends RenderPlayerEvent {
        /**
         * Unlike NeoForge, where Pre can be canceled to skip drawing the player, this stub has no
         * cancel.
         */
        public Pre(Player player, PlayerRenderer renderer) {
            super(player, renderer);
        }
    }

    /** After the player is drawn. */
    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PlayerRenderer renderer) {
            super(player, renderer);
        }
    }
}
