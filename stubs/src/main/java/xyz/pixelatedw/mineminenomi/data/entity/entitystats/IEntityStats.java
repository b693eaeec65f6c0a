// Stand-in for Mine Mine no Mi: IEntityStats, an entity's doriki, race, style, faction, fruit, haki overuse and morph.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

import net.minecraft.util.ResourceLocation;
import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;

public interface IEntityStats {
	double getDoriki();

	// posts DorikiEvent.Post on the FORGE bus
	void setDoriki(double doriki);

	ResourceLocation getRace();

	// "lunarian" sets mineminenomi:lunarian; an id with a namespace is taken as it is
	void setRace(String id);

	ResourceLocation getFightingStyle();

	void setFightingStyle(String id);

	ResourceLocation getFaction();

	void setFaction(String id);

	boolean isRevolutionary();

	void setDevilFruit(String name, FruitType type);

	int getHakiOveruse();

	void setHakiOveruse(int overuse);

	int getMaxHakiOveruse();

	MorphInfo getMorph();

	void setMorph(MorphInfo morph);
}
