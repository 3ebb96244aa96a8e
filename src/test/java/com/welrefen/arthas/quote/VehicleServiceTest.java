/*
 * Tests `vehicleService`: registering a vehicle for a user and origin, filling model data from a
 * vehicle query, and registering the same plate again. It also tests switching the active vehicle,
 * lookups by user, plate and origin, and the user-less `upsertBasicVehicle`. Registering a plate
 * again for the same user and origin updates the one existing row, while another user gets a row
 * of its own.
 */
package com.welrefen.arthas.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

import org.junit.Test;

public class VehicleServiceTest extends ServiceTestBase {

	private static AtinVehicle vehicle(String plate, String frameNo, String owner) {
		AtinVehicle v = new AtinVehicle();
		v.setLicenseNo(plate);
		v.setFrameNo(frameNo);
		// For example, frame number "LVGBE40K8KG101234" gives engine number "E01234"; the frame
		// number needs more than 12 characters.
		v.setEngineNo("E" + frameNo.substring(12));
		// The month is a random single digit from 1 to 9, so the month field always has two
		// digits.
		v.setEnrollDate("2019-0" + (1 + RANDOM.nextInt(9)) + "-10");
		v.setBrandName("丰田GTM7250GB");
		v.setOwner(owner);
		return v;
	}

	@Test
	public void registerQueryModelAndRegisterTheSamePlateAgain() {
		String origin = newOrigin("0");
		OriginUser user = newUser(origin);
		String plate = newPlate();
		AtinVehicle saved = vehicleService.updateOrInsertVehicle(vehicle(plate, "LVGBE40K8KG101234", "王五"), user.getId(), origin);
		AtinVehicle db = vehicleService.getByID(saved.getId());
		assertEquals(user.getId(), db.getUserId());
		assertEquals(origin, db.getOriginCode());
		assertEquals(ChannelConstants.WEBTYPE, db.getType());

		// The second model from the query result is applied to the stored vehicle.
		VehicleDesInfoDto model = vehicleService.vehicleQuery(db, 0).getVehicleInfoList().get(1);
		vehicleService.updateByVehicleDesInfoDto(model, db);
		db = vehicleService.getByID(saved.getId());
		assertEquals(model.getRbcode(), db.getRbcode());
		assertEquals(model.getVehicleTypeDesc(), db.getVehicleTypeDesc());
		assertEquals(model.getExhaustCapacity(), db.getExhaustcapacity());
		// The purchase price is stored as the string form of the model's number.
		assertEquals(String.valueOf(model.getPurchasePrice()), db.getPurchasePrice());

		AtinVehicle input = vehicle(plate, "LFV2A21K0B3002222", "赵六");
		input.setMarketDate("2018-06-01");
		input.setRbcode("R1");
		// The same plate for the same user and origin reuses the row. The model fields all come
		// back empty, including the rbcode given in the input.
		AtinVehicle again = vehicleService.updateOrInsertVehicle(input, user.getId(), origin);
		assertEquals(saved.getId(), again.getId());
		db = vehicleService.getVehicleByUserIdAndLicenseNo(user.getId(), plate, origin);
		assertEquals(saved.getId(), db.getId());
		assertEquals("||||", db.getRbcode() + "|" + db.getVehicleTypeDesc() + "|" + db.getExhaustcapacity() + "|" + db.getPurchasePrice() + "|");
		assertEquals(input.getFrameNo() + input.getEngineNo() + input.getEnrollDate() + input.getOwner() + "2018-06-01",
				db.getFrameNo() + db.getEngineNo() + db.getEnrollDate() + db.getOwner() + db.getMarketDate());
	}

	@Test
	public void lookupsOneActiveVehicleAndBasicUpsert() {
		String origin = newOrigin("0");
		OriginUser a = newUser(origin), b = newUser(origin);
		String plate = newPlate();
		AtinVehicle first = newVehicle(a, plate), second = newVehicle(a, newPlate());
		// The vehicle added last is the active one. Setting another vehicle active sets `isActive`
		// to 0 on the previous one.
		assertEquals(second.getId(), vehicleService.getActiveVehicleByUserId(a.getId()).getId());
		vehicleService.setActiveVehicleById(first.getId(), a.getId());
		assertEquals(first.getId(), vehicleService.getActiveVehicleByUserId(a.getId()).getId());
		assertEquals(Integer.valueOf(0), vehicleService.getByID(second.getId()).getIsActive());

		// the same plate for another user is a row of its own; lookups keep users and origins apart
		AtinVehicle other = vehicleService.updateOrInsertVehicle(vehicle(plate, "LSGPC52U6AF102345", "钱七"), b.getId(), origin);
		assertNotEquals(first.getId(), other.getId());
		assertEquals(other.getId(), vehicleService.getVehicleByUserIdAndLicenseNo(b.getId(), plate, origin).getId());
		// Looking up the same user and plate under another origin finds nothing.
		assertNull(vehicleService.getVehicleByUserIdAndLicenseNo(a.getId(), plate, origin + "x"));
		// A lookup by plate and origin alone returns the first user's row.
		assertEquals(first.getId(), vehicleService.getVehicleByLicenseNo(plate, origin).getId());

		// without a user the first row of the plate is updated, not cleaned; a new plate is inserted as given
		AtinVehicle basic = vehicle(plate, "LHGCM82633A004567", "孙八");
		basic.setOriginCode(origin);
		// Without a user, the plate's first row takes the new frame number and owner but keeps its
		// rbcode; the other user's row is left as it was.
		vehicleService.upsertBasicVehicle(basic);
		AtinVehicle db = vehicleService.getByID(first.getId());
		assertEquals(basic.getFrameNo() + basic.getOwner() + first.getRbcode(), db.getFrameNo() + db.getOwner() + db.getRbcode());
		assertEquals("钱七", vehicleService.getByID(other.getId()).getOwner());
		AtinVehicle fresh = vehicle(newPlate(), "LHGCM82633A009999", "周九");
		fresh.setOriginCode(origin);
		// A plate that has no row yet is inserted as given, without a user.
		vehicleService.upsertBasicVehicle(fresh);
		db = vehicleService.getVehicleByLicenseNo(fresh.getLicenseNo(), origin);
		assertEquals(fresh.getFrameNo(), db.getFrameNo());
		assertNull(db.getUserId());
	}
}
